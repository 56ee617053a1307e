package lib.core.android.base.entity;

import java.io.Serializable;

/**
 * Base of the entities read from the server. Serializable, so an entity can be passed whole in a
 * Bundle.
 */
public class BaseEntity implements Serializable {
}
