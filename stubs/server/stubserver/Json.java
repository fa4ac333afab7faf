/*
 * Part of the replacement of the hospital's server: the JSON shapes and the paging that its
 * operations share.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class Json {

	static final int DEFAULT_PAGE_SIZE = 20;

	private Json() {
	}

	/** {"key": value} */
	static String wrap(String key, JsonElement value) {
		JsonObject reply = new JsonObject();
		reply.add(key, value);
		return reply.toString();
	}

	/** A field's text, "" when the row or the field is missing. */
	static String text(JsonObject row, String field) {
		JsonElement value = row == null ? null : row.get(field);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}

	/** The rows that pass, in data order. */
	static List<JsonObject> filter(JsonArray rows, Predicate<JsonObject> keep) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement row : rows) {
			if (keep.test(row.getAsJsonObject())) {
				list.add(row.getAsJsonObject());
			}
		}
		return list;
	}

	/** A copy of the given fields of a row. */
	static JsonObject pick(JsonObject row, String... fields) {
		JsonObject copy = new JsonObject();
		for (String field : fields) {
			copy.add(field, row.get(field).deepCopy());
		}
		return copy;
	}

	/** The first row whose field equals the value, or null. */
	static JsonObject find(JsonArray rows, String field, String value) {
		for (JsonElement row : rows) {
			JsonElement got = row.getAsJsonObject().get(field);
			if (got != null && !got.isJsonNull() && got.getAsString().equals(value)) {
				return row.getAsJsonObject();
			}
		}
		return null;
	}

	/** A copy of the rows, largest value of the field first. */
	static JsonArray sortedDescending(JsonArray rows, String field) {
		List<JsonElement> list = new ArrayList<>();
		rows.forEach(row -> list.add(row.deepCopy()));
		list.sort((a, b) -> b.getAsJsonObject().get(field).getAsString()
				.compareTo(a.getAsJsonObject().get(field).getAsString()));
		JsonArray sorted = new JsonArray();
		list.forEach(sorted::add);
		return sorted;
	}

	/** PAGE_SIZE of the request, else 20. */
	static int pageSize(HospitalServer.Request request) {
		String size = request.field("PAGE_SIZE");
		return size.isEmpty() ? DEFAULT_PAGE_SIZE : Math.max(1, Integer.parseInt(size));
	}

	/** The 1-based PAGE_INDEX page of the rows (the first when none is asked); empty past the end. */
	static JsonArray page(JsonArray rows, HospitalServer.Request request) {
		String index = request.field("PAGE_INDEX");
		int size = pageSize(request);
		int from = ((index.isEmpty() ? 1 : Math.max(1, Integer.parseInt(index))) - 1) * size;
		JsonArray page = new JsonArray();
		for (int i = from; i < rows.size() && i < from + size; i++) {
			page.add(rows.get(i).deepCopy());
		}
		return page;
	}

	static int pageCount(JsonArray rows, HospitalServer.Request request) {
		int size = pageSize(request);
		return (rows.size() + size - 1) / size;
	}
}
