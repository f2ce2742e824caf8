/*
 * Checks whether a single entity, block or world carries metadata under the given key, and returns
 * false when the value cannot hold metadata.
 */
package com.dalvivel.random.features.conditions;

import com.dalvivel.random.lang.RandomCondition;
import com.dalvivel.random.lang.annonations.Pattern;

import org.bukkit.event.Event;
import org.bukkit.metadata.Metadatable;

@Pattern(
		patterns = {
				"%entity/block/world% (has|have) [fixed] metadata [value] %string%",
				"{!}%entity/block/world% doesn't have [fixed] metadata [value] %string%"
		}
)
public class CondHasMetadata extends RandomCondition {
	
	@Override
	public boolean inspect(Event event){
		Object o = expressions.getSingle(event, Object.class, 0);
		String s = expressions.getSingle(event, String.class, 0);
		// The object and the key both come from index 0 of their own type, so a null object or a
		// non-metadatable value ends in false rather than an exception.
		if(o instanceof Metadatable){
			return ((Metadatable) o).hasMetadata(s);
		}
		return false;
	}
}
