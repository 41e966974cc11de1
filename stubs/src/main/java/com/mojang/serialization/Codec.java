// Stand-in for Mojang's DataFixerUpper Codec: only the type, which a Feature is built with; nothing here encodes or decodes.
package com.mojang.serialization;

public interface Codec<A> {
}
