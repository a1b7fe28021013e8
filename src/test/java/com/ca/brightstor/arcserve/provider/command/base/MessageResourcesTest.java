package com.ca.brightstor.arcserve.provider.command.base;

import static org.junit.Assert.assertTrue;

import com.ca.brightstor.arcserve.provider.command.backup.BackupMessages;
import com.ca.brightstor.arcserve.provider.command.common.CommonMessages;
import com.ca.brightstor.arcserve.provider.command.restore.RestoreMessages;
import com.ca.brightstor.arcserve.provider.common.ProviderMessageKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class MessageResourcesTest {

    @Test
    public void eachBundleHasEveryKeyItsClassDeclaresAndUsageIdsComeBackAsText() throws Exception {
        assertKeys(BackupMessages.class, BackupMessages.BUNDLE_NAME);
        assertKeys(RestoreMessages.class, RestoreMessages.BUNDLE_NAME);
        assertKeys(CommonMessages.class, CommonMessages.BUNDLE_NAME);
        assertKeys(ProviderMessageKey.class, "com.ca.brightstor.arcserve.provider.common.ProviderMessage");
        assertTrue(BackupMessages.getInstance(Locale.ENGLISH).FSHANDLER_ADDING.length() > 0);

        String usage = UsageDocument.getInstance(getClass().getResource(
                "/com/ca/brightstor/arcserve/provider/command/restore/handler/usage.xml"), Locale.ENGLISH)
                .getUsage("HELP_RESTORE_USAGE");
        assertTrue(usage, usage.indexOf("ca_restore") >= 0);
    }

    private static void assertKeys(Class messages, String bundleName) throws Exception {
        ResourceBundle bundle = ResourceBundle.getBundle(bundleName, Locale.ENGLISH);
        Field[] fields = messages.getFields();
        for (int i = 0; i < fields.length; i++) {
            String key;
            if (fields[i].getType() == ProviderMessageKey.class) {
                key = ((ProviderMessageKey) fields[i].get(null)).getKeyName();
            } else if (fields[i].getType() == String.class && !Modifier.isStatic(fields[i].getModifiers())) {
                key = fields[i].getName();
            } else {
                continue;
            }
            assertTrue(bundleName + " lacks " + key, bundle.containsKey(key));
        }
    }
}
