/*
 * Test callback that counts its calls and keeps only the last code and value.
 */
package com.sdk.commplatform;

/** Records what a callback heard. */
class Answer<T> extends CallbackListener<T> {
	int calls;
	int ret;
	T value;

	@Override
	public void callback(int ret, T value) {
		calls++;
		this.ret = ret;
		this.value = value;
	}
}
