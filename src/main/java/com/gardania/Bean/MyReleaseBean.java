/*
 * Holds one release as public String fields covering photo and thumbnail, species, length, method,
 * place and country, plus further short-named values and a label.
 */
package com.gardania.Bean;

import java.io.Serializable;

/**
 * Serializable release record; all fields default to "".
 */
public class MyReleaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public String id = "", photo = "", thumb = "", species = "", length = "";
	public String method = "", place = "", country = "", late = "", lang = "", met = "";
	public String where = "", spe = "";
	public String label = "";

}
