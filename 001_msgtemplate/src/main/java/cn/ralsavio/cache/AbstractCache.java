/*
 * Keeps key-value pairs in memory, split into named regions. Every instance shares one static map
 * of regions, and each subclass's region() picks its own inner map, which is created on first use.
 */
package cn.ralsavio.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractCache {
	private static final Map<String, Map<Object, Object>> regions = new ConcurrentHashMap<>();

	public abstract String region();

	private Map<Object, Object> map() {
		// Instances that return the same region name share entries, and clear() empties only that
		// region.
		return regions.computeIfAbsent(region(), r -> new ConcurrentHashMap<>());
	}

	/**
	 * The cast is unchecked, so a wrong T fails at the caller's assignment rather than here; a
	 * missing key gives null.
	 */
	public <T> T get(Object key) {
		return (T) map().get(key);
	}

	/**
	 * ConcurrentHashMap rejects null keys and values, so caching null throws NullPointerException.
	 */
	public void cache(Object key, Object value) {
		map().put(key, value);
	}

	public void update(Object key, Object value) {
		cache(key, value);
	}

	public void clear() {
		map().clear();
	}
}
