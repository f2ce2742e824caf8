/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.registrations;

import ch.njol.skript.classes.ClassInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class Classes {
	private static final Map<String, ClassInfo<?>> classInfos = new LinkedHashMap<>();

	public static void registerClass(ClassInfo<?> info) { classInfos.put(info.getCodeName(), info); }

	public static ClassInfo<?> getClassInfo(String codeName) { return classInfos.get(codeName); }
}
