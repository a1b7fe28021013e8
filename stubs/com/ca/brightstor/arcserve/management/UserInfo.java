// Stand-in for the management server SDK: the user a provider acts for.
package com.ca.brightstor.arcserve.management;

public class UserInfo
{
    private final String name;
    private final String password;

    public UserInfo(String name, String password)
    {
        this.name = name;
        this.password = password;
    }

    public String getName()
    {
        return name;
    }

    public String getPassword()
    {
        return password;
    }
}
