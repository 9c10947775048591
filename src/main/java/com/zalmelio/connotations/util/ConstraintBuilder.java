/*
 * Edits the constraints of one ConstraintLayout through chained calls and applies them in one
 * step. getBuilder copies the layout's current constraints into a working ConstraintSet and
 * returns the single ConstraintEditor that belongs to this builder. Each editor method changes
 * that set and returns the editor, and apply writes the set back to the layout. The usual order is
 * getBuilder, then a chain such as clearConstraints followed by connect and size calls, then
 * apply. Nothing shows on screen before apply.
 */
package com.zalmelio.connotations.util;

import android.support.annotation.IdRes;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;

public class ConstraintBuilder
{
	public ConstraintBuilder(ConstraintLayout layout)
	{
		this.layout = layout;
		// initialSet holds the constraints as they stood when this builder was made.
		initialSet.clone(layout);
	}
	
	private ConstraintSet initialSet = new ConstraintSet();
	private ConstraintSet constraintSet = new ConstraintSet();
	private ConstraintLayout layout;
	private ConstraintEditor builder;
		
	public ConstraintEditor getBuilder()
	{
		// The editor is created once and reused, and the lock guards only its creation.
		synchronized (ConstraintEditor.class)
		{
			if (builder == null)
			{
				builder = new ConstraintEditor();
			}
		}
		// Each call clones the layout into constraintSet again, so edits from an earlier chain
		// that was never applied are dropped.
		constraintSet.clone(layout);
		return builder;
	}
	

	/**
	 * This is an inner class, so every editor reads and writes the enclosing builder's
	 * constraintSet and layout.
	 */
	public class ConstraintEditor
	{
		/**
		 * clear removes every constraint of each listed view, for example before the view is
		 * reconnected; with no ids, nothing changes.
		 */
		public ConstraintEditor clearConstraints(@IdRes int... ids)
		{
			for (int id : ids)
			{
				constraintSet.clear(id);
			}
			return this;
		}

		public ConstraintEditor setLeftMargin(@IdRes int id, int margin)
		{
			// ConstraintSet stores a margin for each side, and the margin takes effect on that
			// side's connection.
			constraintSet.setMargin(id, ConstraintSet.LEFT, margin);
			return this;
		}

		public ConstraintEditor setRightMargin(@IdRes int id, int margin)
		{
			constraintSet.setMargin(id, ConstraintSet.RIGHT, margin);
			return this;
		}

		public ConstraintEditor connectLeftToParent(@IdRes int id)
		{
			// 0 is ConstraintSet.PARENT_ID, so the view's left edge is tied to the parent's left
			// edge, as in the other ToParent methods.
			constraintSet.connect(id, ConstraintSet.LEFT, 0, ConstraintSet.LEFT);
			return this;
		}

		public ConstraintEditor connectLeftToRight(@IdRes int id, @IdRes int refId)
		{
			constraintSet.connect(id, ConstraintSet.LEFT, refId, ConstraintSet.RIGHT);
			return this;
		}

		public ConstraintEditor connectTopToTop(@IdRes int id, @IdRes int refId)
		{
			constraintSet.connect(id, ConstraintSet.TOP, refId, ConstraintSet.TOP);
			return this;
		}

		public ConstraintEditor connectTopToParent(@IdRes int id)
		{
			constraintSet.connect(id, ConstraintSet.TOP, 0, ConstraintSet.TOP);
			return this;
		}

		public ConstraintEditor connectTopToBottom(@IdRes int id, @IdRes int refId)
		{
			constraintSet.connect(id, ConstraintSet.TOP, refId, ConstraintSet.BOTTOM);
			return this;
		}

		public ConstraintEditor connectRightToLeft(@IdRes int id, @IdRes int refId)
		{
			constraintSet.connect(id, ConstraintSet.RIGHT, refId, ConstraintSet.LEFT);
			return this;
		}

		public ConstraintEditor connectRightToRight(@IdRes int id, @IdRes int refId)
		{
			constraintSet.connect(id, ConstraintSet.RIGHT, refId, ConstraintSet.RIGHT);
			return this;
		}

		public ConstraintEditor connectRightToParent(@IdRes int id)
		{
			constraintSet.connect(id, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT);
			return this;
		}

		public ConstraintEditor connectBottomToBottom(@IdRes int id, @IdRes int refId)
		{
			constraintSet.connect(id, ConstraintSet.BOTTOM, refId, ConstraintSet.BOTTOM);
			return this;
		}

		public ConstraintEditor connectBottomToParent(@IdRes int id)
		{
			constraintSet.connect(id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
			return this;
		}

		public ConstraintEditor connectBottomToTop(@IdRes int id, @IdRes int refId)
		{
			constraintSet.connect(id, ConstraintSet.BOTTOM, refId, ConstraintSet.TOP);
			return this;
		}

		public ConstraintEditor setWidth(@IdRes int id, int width)
		{
			// A size is either a number of pixels or one of the ConstraintSet constants, such as
			// WRAP_CONTENT or MATCH_CONSTRAINT.
			constraintSet.constrainWidth(id, width);
			return this;
		}

		public ConstraintEditor setHeight(@IdRes int id, int height)
		{
			constraintSet.constrainHeight(id, height);
			return this;
		}

		public ConstraintEditor setMatchConstraintHeight(@IdRes int id)
		{
			// A height of MATCH_CONSTRAINT lets the top and bottom connections decide the height,
			// so the view needs both of them connected.
			constraintSet.constrainHeight(id, ConstraintSet.MATCH_CONSTRAINT);
			constraintSet.constrainDefaultHeight(id, ConstraintSet.MATCH_CONSTRAINT);
			return this;
		}

		public ConstraintEditor setHorizontalWeight(@IdRes int id, float weight)
		{
			// Weights share out the space among views in a chain whose size on that axis is
			// MATCH_CONSTRAINT. For example, weights 1 and 2 give one third and two thirds.
			constraintSet.setHorizontalWeight(id, weight);
			return this;
		}

		public ConstraintEditor setVerticalWeight(@IdRes int id, float weight)
		{
			constraintSet.setVerticalWeight(id, weight);
			return this;
		}

		public void apply()
		{
			// The editor keeps its set after this, so further calls followed by another apply
			// build on the same changes.
			constraintSet.applyTo(layout);
		}
	}
}
