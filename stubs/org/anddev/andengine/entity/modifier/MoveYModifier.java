/*
 * Stand-in for AndEngine's MoveYModifier: moves an entity's y from one value to another.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends SingleValueSpanEntityModifier {

	public MoveYModifier(float pDuration, float pFromY, float pToY) {
		super(pDuration, pFromY, pToY, null, null);
	}

	public MoveYModifier(float pDuration, float pFromY, float pToY, IEaseFunction pEaseFunction) {
		super(pDuration, pFromY, pToY, null, pEaseFunction);
	}

	public MoveYModifier(float pDuration, float pFromY, float pToY, IEntityModifierListener pListener) {
		super(pDuration, pFromY, pToY, pListener, null);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setPosition(pItem.getX(), pValue);
	}
}
