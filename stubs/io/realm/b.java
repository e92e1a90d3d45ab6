// Stand-in for Realm (io.realm), which cannot run here: the accessor interface that Realm's
// annotation processor would generate for SongRecord (common/model/entity/SongRecord.java), under the
// name the entity implements. It declares the 25 accessors the entity marks @Override.
package io.realm;

public interface b {
    void a(int albumId);
    void a(String compoundId);
    void a(boolean freeToDownload);
    void b(int genreId);
    void b(String artistName);
    void c(int publisherId);
    void c(String publisherName);
    void d(int duration);
    void d(String imageUrl);
    void e(String url);
    long f();
    void f(String path);
    void g(String downloadPath);
    boolean g();
    String h();
    int i();
    String j();
    String k();
    int l();
    int m();
    String n();
    String o();
    String p();
    int q();
    String r();
}
