// Stand-in for Realm (io.realm), which cannot run here (Android-only native library). It really
// keeps the records: one store per configuration, held in memory, loaded on first use from a
// file named by the configuration under the app's files directory and written back (plain Java
// serialization) at each commit. Stored ("managed") objects are copies of what the app passes
// in; queries return those stored objects, so changing one inside a transaction and committing
// keeps the change.
package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    /** The field that is an entity's primary key when its class declares it. */
    private static final String PRIMARY_KEY = "compoundId";

    private static Context appContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (appContext == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        RealmConfiguration configuration = defaultConfiguration != null
                ? defaultConfiguration : new RealmConfiguration.Builder().build();
        synchronized (STORES) {
            Store store = STORES.get(configuration.name);
            if (store == null) {
                store = new Store(new File(appContext.getFilesDir(), configuration.name), configuration);
                STORES.put(configuration.name, store);
            }
            return new Realm(store);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        List<E> found = new ArrayList<>();
        synchronized (store) {
            for (RealmModel object : store.objects()) {
                if (clazz.isInstance(object)) {
                    found.add(clazz.cast(object));
                }
            }
        }
        return new RealmQuery<>(found);
    }

    /** Opens a write transaction; one left open by an earlier failure simply goes on. */
    public void beginTransaction() {
        synchronized (store) {
            store.inTransaction = true;
        }
    }

    /** Writes every record to the file and closes the transaction. */
    public void commitTransaction() {
        synchronized (store) {
            store.save();
            store.inTransaction = false;
        }
    }

    public boolean isInTransaction() {
        synchronized (store) {
            return store.inTransaction;
        }
    }

    /** Drops the changes since beginTransaction: the records are read again from the file. */
    public void cancelTransaction() {
        synchronized (store) {
            store.objects = null;
            store.inTransaction = false;
        }
    }

    /**
     * Stores a copy of object, or, when a stored object of its class has the same primary key
     * (compoundId), updates that one. For a class without that field an object counts as stored
     * only when it is itself a stored object. Returns the stored object.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        synchronized (store) {
            if (!store.inTransaction) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
            List<RealmModel> objects = store.objects();
            Field key = RealmQuery.findField(object.getClass(), PRIMARY_KEY);
            Object keyValue = key == null ? null : get(key, object);
            for (RealmModel stored : objects) {
                if (stored == object) {
                    return object;
                }
                if (keyValue != null && stored.getClass() == object.getClass() && keyValue.equals(get(key, stored))) {
                    copyFields(object, stored);
                    @SuppressWarnings("unchecked")
                    E managed = (E) stored;
                    return managed;
                }
            }
            E copy = newInstance(object);
            copyFields(object, copy);
            objects.add(copy);
            return copy;
        }
    }

    /** The value of the declared field fieldName of object (or of a superclass). */
    static Object readField(Object object, String fieldName) {
        Field field = RealmQuery.findField(object.getClass(), fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in "
                    + object.getClass().getName());
        }
        return get(field, object);
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E newInstance(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return (E) constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(object.getClass().getName() + " needs a no-argument constructor", e);
        }
    }

    private static void copyFields(Object from, Object to) {
        for (Class<?> c = from.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** The records of one configuration and the file they are kept in. */
    private static final class Store {
        private final File file;
        private final RealmConfiguration configuration;
        private List<RealmModel> objects;
        boolean inTransaction;

        Store(File file, RealmConfiguration configuration) {
            this.file = file;
            this.configuration = configuration;
        }

        /** Loaded from the file on first use. */
        List<RealmModel> objects() {
            if (objects == null) {
                objects = load();
            }
            return objects;
        }

        @SuppressWarnings("unchecked")
        private List<RealmModel> load() {
            if (!file.exists()) {
                return new ArrayList<>();
            }
            try (ObjectInputStream in = new ClassLoaderObjectInputStream(new FileInputStream(file))) {
                return (List<RealmModel>) in.readObject();
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                // Written by entity classes that have changed since, or damaged.
                if (configuration.deleteRealmIfMigrationNeeded) {
                    file.delete();
                    return new ArrayList<>();
                }
                throw new IllegalStateException("Cannot read " + file + "; migration needed", e);
            }
        }

        void save() {
            File tmp = new File(file.getPath() + ".tmp");
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
                out.writeObject(new ArrayList<>(objects()));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
            if (file.exists() && !file.delete() || !tmp.renameTo(file)) {
                throw new IllegalStateException("Cannot write " + file);
            }
        }
    }

    /** Resolves the entity classes through the loader that loaded this class. */
    private static final class ClassLoaderObjectInputStream extends ObjectInputStream {
        ClassLoaderObjectInputStream(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            try {
                return Class.forName(desc.getName(), false, Realm.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                return super.resolveClass(desc);
            }
        }
    }
}
