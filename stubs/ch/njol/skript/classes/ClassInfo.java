/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.classes;

public class ClassInfo<T> {
	private final Class<T> c;
	private final String codeName;
	private Parser<? extends T> parser;
	private Serializer<? super T> serializer;

	/**
	 * Skript throws for a code name that is not lowercase letters and digits; this stub accepts
	 * any.
	 */
	public ClassInfo(Class<T> c, String codeName) {
		this.c = c;
		this.codeName = codeName;
	}

	public ClassInfo<T> parser(Parser<? extends T> parser) {
		this.parser = parser;
		return this;
	}

	public ClassInfo<T> serializer(Serializer<? super T> serializer) {
		this.serializer = serializer;
		return this;
	}

	public String getCodeName() { return codeName; }
	public Parser<? extends T> getParser() { return parser; }
	public Serializer<? super T> getSerializer() { return serializer; }
}
