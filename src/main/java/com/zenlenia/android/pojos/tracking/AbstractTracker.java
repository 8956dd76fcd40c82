/*
 * Serializable base type for tracker records; it declares no members of its own.
 */
package com.zenlenia.android.pojos.tracking;

import java.io.Serializable;

public abstract class AbstractTracker implements Serializable {
}
