package com.evvotor.qingdan.net.common.dto;

/**
 * A user's name and password: the body of register, login and delete.
 */
public class RegisterUserDto {
    private final String username;
    private final String password;

    public RegisterUserDto(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
