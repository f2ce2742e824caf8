/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.classes;

import ch.njol.yggdrasil.Fields;

import java.io.NotSerializableException;
import java.io.StreamCorruptedException;

public abstract class Serializer<T> {
	public abstract Fields serialize(T o) throws NotSerializableException;
	public abstract T deserialize(Fields f) throws StreamCorruptedException, NotSerializableException;
	public abstract T deserialize(String s);
	public abstract void deserialize(T o, Fields f) throws StreamCorruptedException, NotSerializableException;
}
