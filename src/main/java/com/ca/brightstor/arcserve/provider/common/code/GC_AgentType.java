package com.ca.brightstor.arcserve.provider.common.code;

import com.ca.brightstor.arcserve.provider.agent.data.AgentTypeEnum;
import com.ca.brightstor.arcserve.provider.common.ICode;

/**
 * Type of a backup agent that the Agent provider browses. Its general code is
 * the code of the agent type (AgentTypeEnum: the client agent for the file
 * system, the pull agents dbaifmx, dbaoping, dbasyb, dbanotes, dbasql and
 * dbaora7 for the databases, none for an unknown agent).
 * <p>
 * The internal code is the object type of the agent on the Unix backup
 * server's browser: 0 for a plain file system entry, 19 for Ingres (see
 * agent.socketImpl.AttrbutesFactory); the other agents have no object type of
 * their own there and use their general code.
 */
public enum GC_AgentType implements ICode {
    UNKNOWN(AgentTypeEnum.getAgentTypeEnumHome(), -1),
    FILESYSTEM(AgentTypeEnum.PUSH_WIN_CLIENTAGENT, 0),
    INFORMIX(AgentTypeEnum.PULL_INFORMIX, AgentTypeEnum.INFORMIX_CODE),
    INGRES(AgentTypeEnum.PULL_INGRES, 19),
    SYBASE(AgentTypeEnum.PULL_SYBASE, AgentTypeEnum.SYBASE_CODE),
    DOMINO(AgentTypeEnum.PULL_LOTUSDOMINO, AgentTypeEnum.LOTUSDOMINO_CODE),
    MSSQL(AgentTypeEnum.PULL_SQLSERVER, AgentTypeEnum.SQLSERVER_CODE),
    ORACLE(AgentTypeEnum.PULL_ORACLE_NT, AgentTypeEnum.ORACLE_NT_CODE);

    private final AgentTypeEnum agentType;
    private final int internalCode;

    private GC_AgentType(AgentTypeEnum agentType, int internalCode) {
        this.agentType = agentType;
        this.internalCode = internalCode;
    }

    public int getCode() {
        return agentType.getCode();
    }

    /**
     * @return the object type of this agent on the Unix backup server
     */
    public int getInternalCode() {
        return internalCode;
    }

    /**
     * @param code
     *            an object type of the Unix backup server's browser
     * @return the agent type of that object, UNKNOWN if none
     */
    public static GC_AgentType getAgentTypeFromIntCode(Integer code) {
        GC_AgentType[] values = values();
        for (int i = 0; i < values.length; i++) {
            if (code != null && values[i].internalCode == code.intValue()) {
                return values[i];
            }
        }
        return UNKNOWN;
    }
}
