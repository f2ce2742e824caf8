/*
 * Calls a method by reflection, named or given as a Method. A named method is resolved on first
 * use from the target's class, or from the target itself when it is a Class, using the parameter
 * types given at construction, and then cached. apply takes either a target, paired with the
 * stored arguments, or a Pair of target and argument array; the varargs overload stores its
 * arguments first.
 */
package com.dalvivel.random.utils.reflection;

import ch.njol.util.Pair;

import com.dalvivel.random.utils.reflection.core.ArgumentFunction;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Optional;

public class ReflectedMethod<T> extends ArgumentFunction<ReflectedMethod<T>, Object, T> {

	private Method method;
	private String methodName;
	/**
	 * Empty by default, so a lookup by name alone matches only a method that takes no parameters.
	 */
	private Class<?>[] parameters = {};
	private boolean objectAsArg = false;

	public ReflectedMethod(String methodName) {
		this.methodName = methodName;
	}

	public ReflectedMethod(Method m) {
		this.method = m;
	}

	public ReflectedMethod(String methodName, Class<?>... parameters ) {
		this.methodName = methodName;
		this.parameters = parameters;
	}

	public ReflectedMethod(Class<?> source, String methodName) {
		this.methodName = methodName;
		getMethod(source);
	}

	public ReflectedMethod(Class<?> source, String methodName, Class<?>... parameters ) {
		this.methodName = methodName;
		this.parameters = parameters;
		getMethod(source);
	}

	@SuppressWarnings("unchecked")
	@Override
	public T apply(Object target)  {
		Pair<Object, Object[]> pair = target instanceof Pair ? (Pair<Object, Object[]>) target : new Pair<Object, Object[]>(target, arguments());	
		
		if(target instanceof Pair == false) {
			discardArguments();
		}
		
		if(method == null) {
			getMethod(pair.getKey() instanceof Class ? (Class<?>) pair.getKey() : pair.getKey().getClass());
		}

		if(method == null) {
			// getMethod printed why the lookup failed; like a failed call, it gives null.
			return null;
		}

		if(!method.isAccessible()) {
			method.setAccessible(true);
		}

		try {
			// In object-as-argument mode, the method is called statically with the target as its
			// only argument; otherwise the target is the receiver and the array holds the
			// arguments. An exception thrown by the method is printed rather than rethrown, and
			// gives null.
			return objectAsArg ? (T)method.invoke(null, pair.getKey()) :
								 (T)method.invoke(pair.getKey(), pair.getValue());
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e ) {
			e.printStackTrace();
		}
		
		return null;
	}

	public T apply(Object target, Object... arguments) {
		args(arguments);
		return apply(target);
	}
	
	public Optional<Method> getMethod(Class<?> c) {
		if(method == null) {
			try {
				// Only methods declared on that exact class are searched. A wrong name or wrong
				// types is printed and leaves method null, so the lookup is tried again on the
				// next call.
				method = c.getDeclaredMethod(methodName, parameters);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		return Optional.ofNullable(method);
	}
	
	/**
	 * This takes effect only when exactly one parameter type was given; otherwise the call changes
	 * nothing.
	 */
	public ReflectedMethod<T> useObjectAsArg() {
		if(parameters.length == 1)
			objectAsArg  = true;
		return this;
	}
}
