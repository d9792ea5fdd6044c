/*
 * Keeps one static int for the whole process, read and written through its two accessors.
 */
package com.syvilin.AnesthesiologyQuiz;

public class Utils {
	private static int noOFav;
	
	public static int getNoOFav() {
		return noOFav;
	}

	public static void setNoOFav(int noOFav) {
		Utils.noOFav = noOFav;
	}
}
