/*
 * Serializable species record of short-named string fields plus name, family and label, each
 * defaulting to an empty string.
 */
package com.gardania.Bean;

import java.io.Serializable;

public class SpeciesBean  implements Serializable {
	private static final long serialVersionUID = 1L;

	public String spe="",ang="",met="",con="",name="",family="",pal="";
	public String where="",nwh="",label="";
}
