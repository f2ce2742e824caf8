/*
 * Creates instances through one constructor of a class, chosen by exact parameter types, by
 * parameter count, or by a ConstructorUtil lookup. The constructor is found on the first apply or
 * getConstructor call and then cached. Arguments come from the array passed to apply, or, when
 * apply gets null, from the arguments stored in the ArgumentFunction base, which are then
 * discarded.
 */
package com.dalvivel.random.utils.reflection;

import com.dalvivel.random.utils.reflection.core.ArgumentFunction;
import com.dalvivel.random.utils.reflection.utils.ConstructorUtil;

import java.lang.reflect.Constructor;
import java.util.Optional;

public class ReflectedConstructor extends ArgumentFunction<ReflectedConstructor, Object, Object> {

	private Class<?> source;
	private Class<?>[] parameters = {};
	/**
	 * 666 is the value that means no count was given, and getConstructor tests for it.
	 */
	private int parameterLength = 666;
	private boolean findNonNull = false;

	private Constructor<?> constructor = null;

	public ReflectedConstructor(Class<?> source, Class<?>... parameters) {
		this.source = source;
		this.parameters = parameters;
	}
	
	public ReflectedConstructor(Class<?> source, boolean findNonNull) {
		this.source = source;
		this.findNonNull = findNonNull;
	}
	
	public ReflectedConstructor(Class<?> source, int parameterLength) {
		this.source = source;
		this.parameterLength = parameterLength;
	}

	public Object get() {
		return apply(arguments());
	}

	@Override
	public Object apply(Object target) {
		Object[] arguments = {};
		// A null target means the stored arguments are used and then cleared. An Object[] target
		// is used as the arguments, and any other target leaves the argument list empty.
		if (target == null) {
			arguments = arguments();
			discardArguments();
		} else if(target instanceof Object[]) {
			arguments = (Object[]) target;
		}

		if(constructor == null) {
			getConstructor();
		}

		if(constructor == null) {
			// getConstructor printed why the lookup failed; like a failed construction, it gives null.
			return null;
		}

		// Turning off access checks lets private constructors be used too.
		if(!constructor.isAccessible()) {
			constructor.setAccessible(true);
		}

		try {
			// Any exception, including one thrown by the constructor body, is printed and gives
			// null.
			return constructor.newInstance(arguments);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public Optional<Constructor<?>> getConstructor() {
		if(constructor == null) {
			try {
				// The count is used only when no parameter types were given. Next comes
				// findNonNull, then the exact types, where an empty list selects the no-argument
				// constructor. For example, new ReflectedConstructor(C.class, 2) looks up a
				// constructor by a count of 2.
				if(parameterLength != 666 && parameters.length == 0) {
					constructor = ConstructorUtil.getConstructor(source, parameterLength);
				} else if(findNonNull) {
					constructor = ConstructorUtil.getConstructor(source);
				} else {
					constructor = parameters.length == 0 ? 
												source.getDeclaredConstructor() : 
												source.getDeclaredConstructor(parameters);
				}
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		// A failed lookup leaves the cache null, so the next call tries the lookup again.
		return Optional.ofNullable(constructor);
	}
}
