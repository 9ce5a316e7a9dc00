package com.mobile.signengine.model.helpers.databasehelpers;

import java.util.Collection;
import java.util.Hashtable;

public abstract class HashtableValuesUtil {
	public static Collection synchronizedValues(Hashtable hashtable) {
		return hashtable.values(); // Hashtable's values view is already synchronized on the table
	}
}
