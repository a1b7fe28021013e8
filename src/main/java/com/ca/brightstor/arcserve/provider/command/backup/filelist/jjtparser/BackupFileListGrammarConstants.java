package com.ca.brightstor.arcserve.provider.command.backup.filelist.jjtparser;

/** Token literal values and constants. */
public interface BackupFileListGrammarConstants
{
    /** End of File. */
    int EOF = 0;
    /** RegularExpression Id. */
    int FSFILE = 5;
    /** RegularExpression Id. */
    int FILELIST = 6;
    /** RegularExpression Id. */
    int INPUTFILE = 7;
    /** RegularExpression Id. */
    int VOLSCAN = 8;
    /** RegularExpression Id. */
    int VOLCOMPARE = 9;
    /** RegularExpression Id. */
    int VOLGROOMDISABLE = 10;
    /** RegularExpression Id. */
    int VOLSESSIONPW = 11;
    /** RegularExpression Id. */
    int VOLENCRYPTION = 12;
    /** RegularExpression Id. */
    int VOLCOMPRESSION = 13;
    /** RegularExpression Id. */
    int PRIORITY = 14;
    /** RegularExpression Id. */
    int STRING_LITERAL = 15;
    /** RegularExpression Id. */
    int LETTER = 16;
    /** RegularExpression Id. */
    int DIGIT = 17;

    /** Lexical state. */
    int DEFAULT = 0;

    /** Literal token values. */
    String[] tokenImage = {
        "<EOF>",
        "\" \"",
        "\"\\t\"",
        "\"\\n\"",
        "\"\\r\"",
        "\"-fsfile\"",
        "\"-filelist\"",
        "\"-inputfile\"",
        "\"-volscan\"",
        "\"-volcompare\"",
        "\"-volgroomdisable\"",
        "\"-volsessionpw\"",
        "\"-volencryption\"",
        "\"-volcompression\"",
        "\"-priority\"",
        "<STRING_LITERAL>",
        "<LETTER>",
        "<DIGIT>",
    };
}
