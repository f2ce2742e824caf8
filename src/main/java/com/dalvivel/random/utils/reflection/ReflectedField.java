/*
 * Reads or writes a named declared field by reflection. The Field is looked up on the first class
 * the handle is applied to, then cached. apply takes either a target object, paired with the
 * arguments stored in the base, or a Pair of target and value array. In getter mode it returns the
 * field's value, and in setter mode it writes the value; set switches to setter mode for a single
 * apply.
 */
package com.dalvivel.random.utils.reflection;

import ch.njol.util.Pair;

import com.dalvivel.random.utils.reflection.core.ArgumentFunction;

import java.lang.reflect.Field;
import java.util.Optional;

public class ReflectedField<T> extends ArgumentFunction<ReflectedField<T>, Object, T> {

	private Field field;
	private String fieldName;
	private boolean isSetter = false;
	
	public ReflectedField(String fieldName) {
		this.fieldName = fieldName;
	}
	
	public ReflectedField(Class<?> source, String fieldName) {
		this.fieldName = fieldName;
		getField(source);
	}

	public ReflectedField(Field field) {
		this.field = field;
	}


	@SuppressWarnings("unchecked")
	@Override
	public T apply(Object target) {
		// If the target is a Class, that class itself is searched rather than java.lang.Class,
		// which gives access to static fields.
		Pair<Object, Object[]> pair = target instanceof Pair ? (Pair<Object, Object[]>) target : new Pair<Object, Object[]>(target, arguments());
		
		if(target instanceof Pair == false) {
			discardArguments();
		}

		if(field == null) {
			getField(pair.getKey() instanceof Class ? (Class<?>) pair.getKey() : pair.getKey().getClass());
		}

		if(field == null) {
			// getField printed why the lookup failed; like a failed read or write, it gives null.
			return null;
		}

		if(!field.isAccessible()) {
			field.setAccessible(true);
		}

		try {
			if(!isSetter) {
				return (T) field.get(pair.getKey());
			} else {
				// A field of array type takes the whole value array, and any other field takes its
				// first element, or null when that element is missing. For example, set(p, 5)
				// stores 5 and set(p) stores null.
				field.set(pair.getKey(), 
						field.getType().isArray() ? pair.getValue() :(pair.getValue() != null && pair.getValue().length > 0 ? pair.getValue()[0] : null));
			}
		} catch(IllegalArgumentException | IllegalAccessException e) {
			e.printStackTrace();
		}
		// Setter mode and every failure both return null.
		return null;
	}

	public void set(Object target, Object... arguments) {
		args(arguments);
		asSetter(true);
		apply(target);
		// Setter mode is switched off again afterwards, so later apply calls read the field.
		asSetter(false);
	}

	public Optional<Field> getField(Class<?> c) {
		if(field == null) {
			try {
				// getDeclaredField finds only fields declared on that exact class, not inherited
				// ones; a failure is printed and the lookup is tried again on the next call.
				field = c.getDeclaredField(fieldName);
			} catch (NoSuchFieldException | SecurityException e) {
				e.printStackTrace();
			}
		}
		return Optional.ofNullable(field);
	}
	
	public ReflectedField<T> asSetter(boolean b) {
		isSetter = b;
		return this;
	}
	
	public boolean isSetter() {
		return isSetter;
	}
}
