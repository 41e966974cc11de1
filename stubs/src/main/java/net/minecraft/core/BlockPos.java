// Stand-in for Minecraft 1.17.1's BlockPos: a block's position, equal to another at the same x, y and z.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
	public int m_123341_() {
		return x;
	}

	public int m_123342_() {
		return y;
	}

	public int m_123343_() {
		return z;
	}
}
