// Stand-in for Realm (io.realm), which cannot run here (Android-only native library): which file
// a Realm keeps its records in, and what to do when that file cannot be read back.
package io.realm;

public class RealmConfiguration {

    final String name;
    final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private String name = "default.realm";
        private boolean deleteRealmIfMigrationNeeded;

        /** The file's name under the app's files directory. */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /** A file written by older entity classes is dropped instead of failing. */
        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
