/*
 * Defines two fixed lists of ServerModel entries, one of months and one of years, which are built
 * once when the class loads and shared as public static lists. Each entry pairs a sequential id
 * with a display label and the same third argument.
 */
package app.calendar;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.model.ServerModel;

/**
 * Month and year entries, each numbered from 1.
 */
public final class DateConstants {
	/**
	 * Twelve entries in calendar order, where the id is the 1-based month number. For example
	 * "Mar" has id 3, one more than the value Calendar.MONTH uses for that month.
	 */
	public final static ArrayList<ServerModel> months = CollectionsKt.arrayListOf(new ServerModel[]{new ServerModel(1, "Jan", 4), new ServerModel(2, "Feb", 4),
					new ServerModel(3, "Mar", 4), new ServerModel(4, "Apr", 4), new ServerModel(5, "May", 4),
					new ServerModel(6, "Jun", 4), new ServerModel(7, "Jul", 4), new ServerModel(8, "Aug", 4),
					new ServerModel(9, "Sep", 4), new ServerModel(10, "Oct", 4), new ServerModel(11, "Nov", 4),
					new ServerModel(12, "Dec", 4)});

	/**
	 * Sixteen consecutive year labels, whose ids count from 1 at the first label, so id 5 means
	 * the fifth entry rather than a year value.
	 */
	public final static ArrayList<ServerModel> years = CollectionsKt.arrayListOf(new ServerModel[]{new ServerModel(1, "2020", 4),
			new ServerModel(2, "2021", 4), new ServerModel(3, "2022", 4), new ServerModel(4, "2023", 4),
			new ServerModel(5, "2024", 4), new ServerModel(6, "2025", 4), new ServerModel(7, "2026", 4),
			new ServerModel(8, "2027", 4), new ServerModel(9, "2028", 4), new ServerModel(10, "2029", 4),
			new ServerModel(11, "2030", 4), new ServerModel(12, "2031", 4), new ServerModel(13, "2032", 4),
			new ServerModel(14, "2033", 4), new ServerModel(15, "2034", 4), new ServerModel(16, "2035", 4)});

}
