package com.mobile.signengine.model.helpers.databasehelpers;

import j$.util.DesugarCollections;

import java.util.Collection;
import java.util.Hashtable;

public abstract class HashtableValuesUtil {
	public static Collection synchronizedValues(Hashtable hashtable) {
		return DesugarCollections.bridge_synchronizedCollection(hashtable.values(), hashtable);
	}
}
