/*
 * Picks a tile background colour from a fixed set of seven, chosen by the length of the package
 * name.
 */
package com.renvibex.android.fakewindows8.v2.tiles;

import android.graphics.Color;

public final class TileColor {

	public static int colorForTile(String packageName) {
		String color;
		// The length modulo 7 selects the case. For example, "com.example" has 11 characters, and
		// 11 % 7 = 4 gives "#D34927". A null name throws.
		switch ((packageName.length()) % 7) {
		case 0:
			color = "#1BA1E2";
			break;
		case 1:
			color = "#00A000";
			break;
		case 2:
			color = "#5938B4";
			break;
		case 3:
			color = "#0A55BE";
			break;
		case 4:
			color = "#D34927";
			break;
		case 5:
			color = "#A300AA";
			break;
		case 6:
			color = "#2D88EF";
			break;
		default:
			color = "#000000";
			break;
		}
		return Color.parseColor(color);
	}
}
