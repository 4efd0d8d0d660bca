package com.norbetia.util;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class ClassUtils {

	/** Copies each key of json into the bean's public field of that name (String or double). */
	public static void objectMapping(Object bean, JSONObject json) {
		// getFields lists public fields only, inherited ones included.
		for (Field field : bean.getClass().getFields()) {
			String name = field.getName();
			if (!json.has(name))
				continue;
			try {
				// Fields of other types are skipped. A value that cannot be read as a double is
				// logged, and that field keeps its value.
				if (field.getType() == double.class)
					field.setDouble(bean, json.getDouble(name));
				else if (field.getType() == String.class)
					field.set(bean, json.get(name).toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
