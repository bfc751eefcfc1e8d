package com.welrivel.kids.net.request;

public class NetDiskCreateDirArgs {

    private int isdir;
    private String path;

    public void setIsdir(int isdir) {
        this.isdir = isdir;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 网盘根目录 /迪爸英语
     */
    public static NetDiskCreateDirArgs createRootArgs() {
        NetDiskCreateDirArgs args = new NetDiskCreateDirArgs();
        args.setIsdir(1);
        args.setPath("/迪爸英语");
        return args;
    }
}
