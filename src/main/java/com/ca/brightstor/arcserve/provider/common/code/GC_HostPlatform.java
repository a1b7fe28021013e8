package com.ca.brightstor.arcserve.provider.common.code;

import com.ca.brightstor.arcserve.provider.host.data.HostPlatform;
import com.ca.brightstor.arcserve.provider.host.data.OS;

/**
 * Platform of a host, one per HostPlatform code.
 * <ul>
 * <li>The Windows backup server's agents answer a connection with the OS codes
 * of the client agent (host.data.OS); {@link #convertFromWinCode(int)} maps
 * them through OS.convertToOSPlatform.</li>
 * <li>The Unix backup server's host lists use the HostPlatform codes
 * ({@link #getXnixCode()}, {@link #convertFromUnixCode(Integer)}).</li>
 * </ul>
 */
public enum GC_HostPlatform {
    UNKNOWN(HostPlatform.getHostPlatformHome()),
    NETWARE(HostPlatform.NETWARE),
    UNIX(HostPlatform.UNIX),
    WINNT(HostPlatform.WinNT),
    WIN98(HostPlatform.Win98),
    OS2(HostPlatform.OS2),
    MAC(HostPlatform.MAC),
    NAS(HostPlatform.NAS),
    AS400(HostPlatform.AS400),
    VMS(HostPlatform.VMS);

    private final HostPlatform platform;

    private GC_HostPlatform(HostPlatform platform) {
        this.platform = platform;
    }

    /**
     * @return the code of this platform on the Unix backup server
     */
    public int getXnixCode() {
        return platform.getCode();
    }

    /**
     * @return the platform with the given HostPlatform code, UNKNOWN if none
     */
    private static GC_HostPlatform forPlatform(HostPlatform platform) {
        GC_HostPlatform[] values = values();
        for (int i = 0; i < values.length; i++) {
            if (values[i].platform.getCode() == platform.getCode()) {
                return values[i];
            }
        }
        return UNKNOWN;
    }

    /**
     * @param code
     *            an OS code of a client agent (OS.*_FROMUSB_CODE)
     * @return the platform of that OS, UNKNOWN if none
     */
    public static GC_HostPlatform convertFromWinCode(int code) {
        OS os = (OS) OS.getOSHome().valueOf(code);
        return forPlatform(OS.convertToOSPlatform(os));
    }

    /**
     * @param code
     *            a platform code of the Unix backup server
     * @return the platform, UNKNOWN if none
     */
    public static GC_HostPlatform convertFromUnixCode(Integer code) {
        if (code == null) {
            return UNKNOWN;
        }
        HostPlatform platform = (HostPlatform) HostPlatform.getHostPlatformHome().valueOf(code.intValue());
        return platform == null ? UNKNOWN : forPlatform(platform);
    }

    public static boolean isWinPlatform(GC_HostPlatform platform) {
        return platform == WINNT || platform == WIN98;
    }

    public static boolean isXnixPlatform(GC_HostPlatform platform) {
        return platform == UNIX;
    }

    public static boolean isUnknownPlatform(GC_HostPlatform platform) {
        return platform == null || platform == UNKNOWN;
    }
}
