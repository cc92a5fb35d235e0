// Stand-in for a small callback interface of an obfuscated library package.
package da;

public interface f_2 {
    String getTag();

    void onKey(String key);

    void onFlag(boolean flag);
}
