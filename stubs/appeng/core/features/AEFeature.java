// Stand-in for AE2's AEFeature: the feature flags ExtraAE's blocks declare.
package appeng.core.features;

public enum AEFeature {
    Core, MolecularAssembler
}
