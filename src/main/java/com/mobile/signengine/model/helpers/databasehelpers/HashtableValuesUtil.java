package com.mobile.signengine.model.helpers.databasehelpers;

import java.util.Collections;

import java.util.Collection;
import java.util.Hashtable;

public abstract class HashtableValuesUtil {
	public static Collection synchronizedValues(Hashtable hashtable) {
		return Collections.bridge_synchronizedCollection(hashtable.values(), hashtable);
	}
}
