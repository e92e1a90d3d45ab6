// Stand-in for Realm (io.realm), which cannot run here (Android-only native library): the base
// of the entities. Serializable, because this stand-in keeps its records with Java serialization.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements RealmModel, Serializable {
}
