/*
 * Pairs each animation with a fixed numeric code that toByte returns as a byte; since DAMAGE is
 * declared after EAT, the ordinals do not follow the codes.
 */
package com.dalvivel.random.utils.enums;

public enum Animation {

	PUNCH(0),
	WAKEUP(2),
	EAT(3),
	DAMAGE(1),
	CRITICAL(4),
	CRITICAL2(5),
	CROUCH(104),
	UNCROUCH(105);

	private Integer code;

	private Animation(Integer value) {
		code = value;
	}
	
	public Byte toByte() {
		return code.byteValue();
		
	}
}
