// Stand-in for Realm (io.realm), which cannot run here (Android-only native library): marks a
// class whose objects a Realm keeps.
package io.realm;

public interface RealmModel {
}
