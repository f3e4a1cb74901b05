package com.torletec.servcies.wordembeddings.api;

/** One word of a similarity answer, with its similarity to the query. */
public class WordEntry {
	/**
	 * Field names must match the JSON keys, since Gson binds by name.
	 */
	public String word;
	public float similarity;
}
