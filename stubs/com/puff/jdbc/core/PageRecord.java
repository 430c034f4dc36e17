// Stand-in for Puff's page of records.
package com.puff.jdbc.core;

import java.util.List;

public record PageRecord<T>(long total, List<T> rows) {}
