/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript;

import ch.njol.skript.lang.Condition;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.ExpressionType;
import ch.njol.skript.lang.SkriptEvent;
import ch.njol.skript.lang.SyntaxElementInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

public class Skript {
	private static final List<SyntaxElementInfo> effects = new ArrayList<>(), conditions = new ArrayList<>(),
			expressions = new ArrayList<>(), events = new ArrayList<>();
	private static final List<String> addons = new ArrayList<>();
	/**
	 * lastError is not in Skript's API; the stub keeps the last error message there for tests to
	 * read.
	 */
	public static String lastError;

	public static SkriptAddon registerAddon(JavaPlugin plugin) {
		addons.add(plugin.getName());
		return new SkriptAddon(plugin);
	}

	/**
	 * Only appends to a list; Skript itself refuses registrations once its loading phase has
	 * ended, which this stub never checks.
	 */
	public static void registerEffect(Class<? extends Effect> c, String... patterns) {
		effects.add(new SyntaxElementInfo(c, patterns, null, null));
	}

	public static void registerCondition(Class<? extends Condition> c, String... patterns) {
		conditions.add(new SyntaxElementInfo(c, patterns, null, null));
	}

	public static <T> void registerExpression(Class<? extends Expression<T>> c, Class<T> returnType, ExpressionType type, String... patterns) {
		expressions.add(new SyntaxElementInfo(c, patterns, returnType, null));
	}

	@SuppressWarnings("unchecked")
	public static void registerEvent(String name, Class<? extends SkriptEvent> c, Class<? extends Event> event, String... patterns) {
		registerEvent(name, c, new Class[] {event}, patterns);
	}

	public static void registerEvent(String name, Class<? extends SkriptEvent> c, Class<? extends Event>[] events, String... patterns) {
		Skript.events.add(new SyntaxElementInfo(c, patterns, null, events));
	}

	public static List<SyntaxElementInfo> getEffects() { return effects; }
	public static List<SyntaxElementInfo> getConditions() { return conditions; }
	public static List<SyntaxElementInfo> getExpressions() { return expressions; }
	public static List<SyntaxElementInfo> getEvents() { return events; }
	public static List<String> getAddons() { return addons; }

	public static void error(String message) {
		lastError = message;
		Logger.getLogger("Skript").severe(message);
	}

	public static String toString(double number) {
		return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
	}
}
