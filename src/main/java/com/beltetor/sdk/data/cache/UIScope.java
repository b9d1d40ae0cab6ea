/*
 * Immutable holder for a non-null display scope, of which INTERSTITIAL is the only one.
 */
package com.beltetor.sdk.data.cache;

public class UIScope {

	private final Scope _scope;

	public UIScope(Scope scope) {
		if (scope == null)
			throw new IllegalArgumentException("'scope' can not be NULL");

		this._scope = scope;
	}

	public Scope getScope() {
		return this._scope;
	}

	public enum Scope {
		INTERSTITIAL;
	}
}
