/*
 * obtain takes the single value of the sole sub-expression, casts it to F and returns get applied
 * to it.
 */
package com.dalvivel.random.lang.expressions;

import com.dalvivel.random.lang.RandomExpression;

import org.bukkit.event.Event;

public abstract class RandomPropertyExpression<F, T> extends RandomExpression<T> {

	@Override
	public T[] obtain(Event e) {
		if(expressions.size() == 1) {
    		F f = (F) expressions.getExpressions()[0].getSingle(e);
        	// A subject that evaluates to nothing gives no value.
        	return f == null ? null : get(f);
    	}
		
		// Any sub-expression count other than exactly one gives null.
		return null;
	}

	public abstract T[] get(F f);
	
}
