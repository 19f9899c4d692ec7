// Stand-in for AE2's GuiText: the screen texts ExtraAE and the AE screens show, in English.
package appeng.core.localization;

public enum GuiText {
    inventory("Inventory"), Config("Config"), StoredItems("Stored Items"), Patterns("Patterns"), Interface("ME Interface"),
    InterfaceTerminal("Interface Terminal"), InterfaceTerminalHint("Show in Interface Terminal"), Priority("Priority"),
    MolecularAssembler("Molecular Assembler"), InWorldCrafting("In World Crafting");

    private final String text;

    GuiText(String text) {
        this.text = text;
    }

    public String getLocal() {
        return text;
    }
}
