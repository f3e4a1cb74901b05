/*
 * Declares a Feign HTTP client for a word-embeddings service: each method maps to one GET request
 * whose query is filled from its @Param-named arguments, and the response body is decoded into the
 * return type. Every similarity lookup shares the name getSimilarWords and differs only by
 * argument types.
 */
package com.torletec.services.wordembeddings.client;

import com.torletec.servcies.wordembeddings.api.WordEntry;

import feign.Param;
import feign.RequestLine;

import java.util.List;

public interface WordEmbeddingsClient {

	@RequestLine("GET /api/availableModelNames")
	public List<String> getAvailableModelNames();

	@RequestLine("GET /api/wordEmbeddings/isKnownWord?model={model}&word={word}")
	public boolean isKnownWord(@Param("model") String model, @Param("word") String word);

	/**
	 * Overloads pick their endpoint by the Java type of the second argument: getSimilarWords("m",
	 * 10, "cat") binds int topN and calls topSimilarWords, while getSimilarWords("m", 0.7f, "cat")
	 * binds float minSim and calls mostSimilarWords; a bare 0.7 is a double and matches neither.
	 */
	@RequestLine("GET /api/wordEmbeddings/topSimilarWords?model={model}&topN={topN}&word={word}")
	public List<WordEntry> getSimilarWords(@Param("model") String model, @Param("topN") int topN,  @Param("word") String word);

	@RequestLine("GET /api/wordEmbeddings/mostSimilarWords?model={model}&minSim={minSim}&word={word}")
	public List<WordEntry> getSimilarWords(@Param("model") String model, @Param("minSim") float minSim, @Param("word") String word);

	/**
	 * Passing a List<String> instead of a String for the query word selects the OfSet endpoints,
	 * which take several words at once.
	 */
	@RequestLine("GET /api/wordEmbeddings/topSimilarWordsOfSet?model={model}&topN={topN}&words={words}")
	public List<WordEntry> getSimilarWords(@Param("model") String model, @Param("topN") int topN, @Param("words") List<String> words);

	@RequestLine("GET /api/wordEmbeddings/mostSimilarWordsOfSet?model={model}&minSim={minSim}&words={words}")
	public List<WordEntry> getSimilarWords(@Param("model") String model, @Param("minSim") float minSim,  @Param("words") List<String> words);

	@RequestLine("GET /api/wordEmbeddings/topSimilarWordsInSet?model={model}&topN={topN}&compareWords={compareWords}&word={word}")
	public List<WordEntry> getSimilarWords(@Param("model") String model, @Param("topN") int topN, @Param("word") String word, @Param("compareWords") List<String> compareWords);

	@RequestLine("GET /api/wordEmbeddings/mostSimilarWordsInSet?model={model}&minSim={minSim}&compareWords={compareWords}&word={word}")
	public List<WordEntry> getSimilarWords(@Param("model") String model, @Param("minSim") float minSim, @Param("word") String word,  @Param("compareWords") List<String> compareWords);

	@RequestLine("GET /api/wordEmbeddings/topSimilarWordsOfSetInSet?model={model}&topN={topN}&compareWords={compareWords}&words={words}")
	public List<WordEntry> getSimilarWords(@Param("model") String model, @Param("topN") int topN, @Param("words") List<String> words, @Param("compareWords") List<String> compareWords);

	@RequestLine("GET /api/wordEmbeddings/mostSimilarWordsOfSetInSet?model={model}&minSim={minSim}&compareWords={compareWords}&words={words}")
	public List<WordEntry> getSimilarWords(@Param("model") String model, @Param("minSim") float minSim, @Param("words") List<String> words,  @Param("compareWords") List<String> compareWords);
}
