// Stand-in for NEI's IRecipeHandler: a page kind that catalysts can be bound to.
package codechicken.nei.recipe;

public interface IRecipeHandler {
    String getRecipeName();

    default String getOverlayIdentifier() { return null; }
}
