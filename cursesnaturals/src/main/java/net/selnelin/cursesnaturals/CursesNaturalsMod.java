/*
 * Makes an empty class the Forge mod curses_naturals.
 */
package net.selnelin.cursesnaturals;

import net.minecraftforge.fml.common.Mod;

@Mod("curses_naturals")
public class CursesNaturalsMod {
}
