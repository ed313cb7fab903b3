// Bukkit API stand-in: materials with numeric ids.
package org.bukkit;

public enum Material {
	/**
	 * Bukkit defines far more materials.
	 */
	CHEST(54), ENDER_CHEST(130), STAINED_GLASS_PANE(160), EXP_BOTTLE(384), EMERALD(388);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
