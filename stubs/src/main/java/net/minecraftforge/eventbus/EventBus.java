// Stand-in for Forge's event bus, the host's side: a registered class's static @SubscribeEvent methods receive
// the posted events of their parameter's type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
	private final List<Method> listeners = new ArrayList<>();

	public void register(Class<?> target) {
		for (Method method : target.getDeclaredMethods()) {
			// Unlike Forge, parameter count and type go unchecked.
			if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class)) {
				method.setAccessible(true);
				listeners.add(method);
			}
		}
	}

	public void post(Object event) throws IllegalAccessException, InvocationTargetException {
		for (Method listener : listeners) {
			if (listener.getParameterTypes()[0].isInstance(event))
				listener.invoke(null, event);
		}
	}
}
