/*
 * Breaks the given block through the Bukkit natural-break call, which drops items as well.
 */
package com.dalvivel.random.features.effects;

import com.dalvivel.random.lang.RandomEffect;
import com.dalvivel.random.lang.annonations.Pattern;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

@Pattern(
		patterns = "break %block% [naturally]"
)
public class EffBreakNaturally extends RandomEffect {

	@Override
	public void perform(Event event) {
		Block block = expressions.getSingle(event, Block.class, 0);
		block.breakNaturally();
	}
	
	
}
