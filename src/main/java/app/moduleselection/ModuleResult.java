package app.moduleselection;

public class ModuleResult {
    public int localVersion;
    public int remoteVersion;
    // -1 = load the local module, 1 = the remote one, 0 = none available.
    public int type;
}
