package com.welvavex.api.protocol.base.command;

import java.util.Set;

/**
 * Command naming which administrator card slots to delete by index, with a password defaulting to
 * 87654321; holding the indexes in a Set keeps them unique.
 */
public class AdminCardDelete extends Command {

    /**
     * 设置密码，如：87654321
     */
    private String password = "87654321";

    /**
     * 要删除的CARD序号，不能重复
     */
    private Set<Integer> cardIndexArray;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the stored Set reference, which is null until setCardIndexArray is called because
     * the field has no default.
     */
    public Set<Integer> getCardIndexArray() {
        return cardIndexArray;
    }

    public void setCardIndexArray(Set<Integer> cardIndexArray) {
        this.cardIndexArray = cardIndexArray;
    }

    @Override
    public CMDType getCmdType() {
        return CMDType.DELETE_ADMIN_CARDID;
    }

    @Override
    public String getCmdDesc() {
        return "Administrator card delete.";
    }
}
