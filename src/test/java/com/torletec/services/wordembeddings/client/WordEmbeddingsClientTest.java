/*
 * Tests WordEmbeddingsClient through a Feign proxy whose stub transport records each request URL
 * and answers 200 with the current json field, decoded by Gson. Each test may set json, calls
 * client methods, then checks the decoded results and the exact URLs, including parameter order
 * and repeated list parameters.
 */
package com.torletec.services.wordembeddings.client;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import feign.Feign;
import feign.Response;
import feign.gson.GsonDecoder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class WordEmbeddingsClientTest {

	static final String SIM = "http://h/api/wordEmbeddings/";
	static final List<String> AB = List.of("a", "b"), CD = List.of("c", "d");

	final List<String> urls = new ArrayList<>();
	/**
	 * Default body is a one-entry word list; tests expecting other types replace it before
	 * calling, since the stub reads this field on every request.
	 */
	String json = "[{\"word\":\"c\",\"similarity\":0.75}]";
	final WordEmbeddingsClient client = Feign.builder().decoder(new GsonDecoder())
			.client((request, options) -> {
				urls.add(request.url());
				return Response.builder().request(request).status(200).body(json, UTF_8).build();
			})
			.target(WordEmbeddingsClient.class, "http://h");

	/**
	 * The path holds %s, which is filled per call: the call with 1 must send topN=1 and the call
	 * with 0.5f must send minSim=0.5, in that order.
	 */
	void assertSimilar(List<?> top, List<?> most, String path) {
		// Gson must re-encode both decoded lists to the stub body unchanged, so word and
		// similarity survive decoding.
		assertEquals("[" + json + "," + json + "]", new Gson().toJson(List.of(top, most)));
		assertEquals(List.of(SIM + "top" + path.formatted("model=m&topN=1"), SIM + "most" + path.formatted("model=m&minSim=0.5")), urls);
	}

	@Test
	public void availableModelNames() {
		json = "[\"m\",\"n\"]";
		assertEquals(List.of("m", "n"), client.getAvailableModelNames());
		assertEquals(List.of("http://h/api/availableModelNames"), urls);
	}

	@Test
	public void isKnownWord() {
		json = "true";
		assertEquals(true, client.isKnownWord("m", "a"));
		assertEquals(List.of(SIM + "isKnownWord?model=m&word=a"), urls);
	}

	@Test
	public void similarToWord() {
		assertSimilar(client.getSimilarWords("m", 1, "a"), client.getSimilarWords("m", 0.5f, "a"),
			"SimilarWords?%s&word=a");
	}

	@Test
	public void similarToSet() {
		assertSimilar(client.getSimilarWords("m", 1, AB), client.getSimilarWords("m", 0.5f, AB),
			"SimilarWordsOfSet?%s&words=a&words=b");
	}

	@Test
	public void similarToWordInSet() {
		assertSimilar(client.getSimilarWords("m", 1, "a", CD), client.getSimilarWords("m", 0.5f, "a", CD),
			"SimilarWordsInSet?%s&compareWords=c&compareWords=d&word=a");
	}

	@Test
	public void similarToSetInSet() {
		assertSimilar(client.getSimilarWords("m", 1, AB, CD), client.getSimilarWords("m", 0.5f, AB, CD),
			"SimilarWordsOfSetInSet?%s&compareWords=c&compareWords=d&words=a&words=b");
	}
}
